// Stand-in for Minecraft's ServerAddress (class_639), not the game's code: parses host[:port], port 25565 by default.
package net.minecraft;

import com.google.common.net.HostAndPort;

public final class class_639 {
    private static final class_639 field_33418 = new class_639(HostAndPort.fromParts("server.invalid", 25565));
    private final HostAndPort field_33417;

    private class_639(HostAndPort hostAndPort) {
        this.field_33417 = hostAndPort;
    }

    public static class_639 method_2950(String address) {
        try {
            HostAndPort hostAndPort = HostAndPort.fromString(address).withDefaultPort(25565);
            return hostAndPort.getHost().isEmpty() ? field_33418 : new class_639(hostAndPort);
        } catch (IllegalArgumentException e) {
            return field_33418;
        }
    }

    /**
     * The host comes back as written, whereas the game returns its IDN ASCII form.
     */
    public String method_2952() {
        return this.field_33417.getHost();
    }

    public int method_2954() {
        return this.field_33417.getPort();
    }
}
