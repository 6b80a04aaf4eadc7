/*
 * Declares an empty public class with no fields or methods.
 */
package me.blue.paliptvelite;

public class DataBindingTriggerClass {

}
