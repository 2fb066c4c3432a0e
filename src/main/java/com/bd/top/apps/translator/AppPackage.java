/*
 * Builds packageName by joining single-character fields of PackageChars, spelling the same dotted
 * name as this file's package declaration. The value is fixed once the class is loaded.
 */
package com.bd.top.apps.translator;

public class AppPackage
{
    static String packageName = PackageChars.letterC+PackageChars.letterO+PackageChars.letterM+PackageChars.dot+PackageChars.letterB+PackageChars.letterD+PackageChars.dot+PackageChars.letterT+PackageChars.letterO+PackageChars.letterP+PackageChars.dot+PackageChars.letterA+PackageChars.letterP+PackageChars.letterP+PackageChars.letterS+PackageChars.dot+PackageChars.letterT+PackageChars.letterR+PackageChars.letterA+PackageChars.letterN+PackageChars.letterS+PackageChars.letterL+PackageChars.letterA+PackageChars.letterT+PackageChars.letterO+PackageChars.letterR;
}
