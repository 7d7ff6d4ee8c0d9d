/*
 * An empty final class with no members.
 */
package com.obvaria.tracking;

public final class Constants {
}
