/*
 * An immutable record of a discovered PC. Equality and hashing cover the name, the address and the
 * port, so two resolutions of the same service with the same address and port compare equal.
 */
package discovery;

import java.util.Objects;

/**
 * A PC found on the network: its service name, host address and port.
 */
public final class PermissionRequest {
    public final String name;
    public final String address;
    public final int port;

    public PermissionRequest(String name, String address, int port) {
        this.name = name;
        this.address = address;
        this.port = port;
    }

    /**
     * Every field is compared; a service that comes back with a new address or port counts as a
     * different PC.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof PermissionRequest && Objects.equals(name, ((PermissionRequest) other).name)
                && Objects.equals(address, ((PermissionRequest) other).address) && port == ((PermissionRequest) other).port;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, address, port);
    }
}
