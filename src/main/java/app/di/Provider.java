package app.di;

import inject.ValueProvider;

/**
 * Declares no methods of its own; it marks the delegates ScopedProvider.of accepts.
 */
public interface Provider extends ValueProvider {
}
