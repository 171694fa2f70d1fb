package com.fenmevia.idcs.commons;

/** Marker interface for generic components. **/
public interface IGenInterface{
}
