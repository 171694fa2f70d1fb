package com.fenmevia.ids.vo;

import java.io.Serializable;

/**
 * Common type of the entity records that BaseOperationType carries in its element union.
 */
public class BaseEntityData implements Serializable {
}
