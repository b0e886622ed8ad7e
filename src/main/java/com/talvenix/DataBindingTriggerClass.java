/*
 * An empty class that declares no members.
 */
package com.talvenix;

public class DataBindingTriggerClass {
}
