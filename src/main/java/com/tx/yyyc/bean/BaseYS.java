/*
 * Serializable base type with no fields, only a pinned serialVersionUID.
 */
package com.tx.yyyc.bean;

import java.io.Serializable;

public class BaseYS implements Serializable {
    private static final long serialVersionUID = -5530706501533687999L;
}
