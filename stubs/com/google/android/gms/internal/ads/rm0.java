// Stand-in for the encoders library's @Protobuf annotation builder: k is the tag, j() builds it.
package com.google.android.gms.internal.ads;

import proto.encoding.ProtobufAttribute;
import proto.encoding.ProtobufAttributeImpl;

public final class rm0 {
    public int k;

    public static rm0 l() {
        return new rm0();
    }

    public ProtobufAttributeImpl j() {
        return new ProtobufAttributeImpl(k, ProtobufAttribute.IntEncoding.DEFAULT);
    }
}
