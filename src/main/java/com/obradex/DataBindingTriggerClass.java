/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.obradex;

public class DataBindingTriggerClass {
}
