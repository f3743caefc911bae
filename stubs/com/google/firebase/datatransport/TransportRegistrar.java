// Stand-in for Firebase's TransportRegistrar (firebase-datatransport): each factory method names
// the transport destination (backend) that events built from the container go to.
package com.google.firebase.datatransport;

import container.ComponentContainer;
import transport.Destination;

public final class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        return new Destination("cct");
    }

    public static Object b(ComponentContainer container) {
        return new Destination("cct-legacy");
    }

    public static Object c(ComponentContainer container) {
        return new Destination("cct-proto");
    }
}
