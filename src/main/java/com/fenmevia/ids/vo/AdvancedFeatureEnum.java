/*
 * Lists the advanced feature kinds as constants whose string form is exactly the constant name, so
 * value and fromValue convert in both directions.
 */
package com.fenmevia.ids.vo;

public enum AdvancedFeatureEnum
{

    ADDRESS_MAPPINGS, BIOMETRIC_SETTINGS, BARCODE_CONFIGURATION, CARD_TYPE_CONFIGURATION, CHILD_FORM_INVOKE_SETTINGS,
		CHILD_WORKFLOW_MAPPING,CONDITIONAL_FLOW,DEPENDENT_FIELD_MAPPING, EXTERNAL_FIELDS_CONFIGURATION, EXTERNAL_HOST_URL,
		GRAPH_CONFIGURATION,MAP_CONFIGURATION, IMAGE_FIELDS_CONFIGURATION,INCLUDED_PRODUCT_EMAIL_MAPPPING,INCLUDED_PRODUCTS,INCLUSION_WORKFLOW_MAPPING,LANDING_PAGE_DATA,
		OCR_CONFIGURATIONS,ONLINE_FIELD_MAPPING,PRODUCT_CONFIG_SETTINGS,PRODUCT_CONFIGURATIONS,THIRD_PARTY_MAPPING,FORM_TEMPLATE,SUMMARY_FIELD_FLOW,CALCULATION_FIELD_FLOW,BARCODE_SCAN_CONFIGURATION,
		IRIS_CAPTURE_CONFIGURATION,WORKFLOW_CONFIGURATION,EMAIL_TEMPLATE_MAPPING;

    /**
     * Returns the declared name, so renaming a constant changes the string it produces.
     */
    public String value()
    {
        return name();
    }

    /**
     * Matching is exact and case-sensitive; an unknown string throws IllegalArgumentException and
     * null throws NullPointerException.
     */
    public static AdvancedFeatureEnum fromValue(String v)
    {
        return valueOf(v);
    }

}
