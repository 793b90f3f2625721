package discovery;

import java.util.Objects;

/**
 * A PC found on the network: its service name, host address and port.
 */
public final class PermissionRequest {
    public final String name;
    public final String address;
    public final int code;

    public PermissionRequest(String name, String address, int code) {
        this.name = name;
        this.address = address;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PermissionRequest && Objects.equals(name, ((PermissionRequest) other).name)
                && Objects.equals(address, ((PermissionRequest) other).address) && code == ((PermissionRequest) other).code;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, address, code);
    }
}
