package com.nornezo.sdk.models;

import java.io.Serializable;

/**
 * Base of the serializable model classes.
 */
public class BaseBean implements Serializable {
}
