/*
 * Project-local alias of javax.inject.Provider that adds no members.
 */
package app.di;

public interface Provider extends javax.inject.Provider {
}
