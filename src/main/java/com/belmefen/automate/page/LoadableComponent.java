/*
 * Contract for components that can load, check whether they are loaded, and return a ready
 * instance.
 */
package com.belmefen.automate.page;

public interface LoadableComponent<T> {
    void load();

    void isLoaded() throws Error;

    T get();
}
