/*
 * Holds one-character strings that AppPackage joins into a dotted package name. Each field's value
 * is the lowercase letter or dot that its name gives.
 */
package com.bd.top.apps.translator;

public class PackageChars
{
    static String letterC="c";
    static String letterO="o";
    static String letterM="m";
    static String dot=".";
    static String letterB="b";
    static String letterD="d";
    static String letterT="t";
    static String letterP="p";
    static String letterA="a";
    static String letterS="s";
    static String letterR="r";
    static String letterI="i";
    static String letterX="x";
    static String letterN ="n";
    static String letterL="l";
    static String letterE="e";
    static String letterV="v";

}
