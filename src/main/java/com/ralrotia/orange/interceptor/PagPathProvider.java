/*
 * Declares a single getter that hands back a path string.
 */
package com.ralrotia.orange.interceptor;

public interface PagPathProvider {
    String getPagPath();
}
