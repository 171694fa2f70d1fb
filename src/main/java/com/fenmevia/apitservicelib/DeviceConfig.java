/*
 * Holds the last battery readings (level, scale, temperature, voltage and health) as plain ints in
 * one shared instance. Setters store values unchanged, and getters return them, with 0 until set.
 */
package com.fenmevia.apitservicelib;

public class DeviceConfig {

    private int batteryLevel;
    private int batteryScale;
    private int batteryTemperature;
    private static DeviceConfig instance;
    private int batteryVoltage;
    private int batteryHealth;

    /**
     * Protected, so code outside the package, other than subclasses, must go through getInstance.
     */
    protected DeviceConfig() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static DeviceConfig getInstance(){
        if(instance == null){
            instance = new DeviceConfig();
        }
        return instance;
    }

    public void setBatteryLevel(int level){
        this.batteryLevel = level;
    }

    public int getBatteryLevel(){
        return batteryLevel;
    }

    public void setBatteryScale(int bScall){
        this.batteryScale = bScall;
    }

    public int getBatteryScale(){
        return batteryScale;
    }

    public void setBatteryTemperature(int temperature){
        this.batteryTemperature = temperature;
    }

    public int getBatteryTemperature(){
        return batteryTemperature;
    }

    public void setBatteryVoltage(int voltage){
        this.batteryVoltage = voltage;
    }

    public int getBatteryVoltage(){
        return batteryVoltage;
    }

    public void setBatteryHealth(int batteryHealth){
        this.batteryHealth = batteryHealth;
    }

    public int getBatteryHealth(){
        return batteryHealth;
    }
}
