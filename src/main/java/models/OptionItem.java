/*
 * Plain mutable holder of two strings, both null until set.
 */
package models;

/** An editor tool: its name and its icon under assets/options/. */
public class OptionItem {
    public String name;
    public String iconPath;
}
