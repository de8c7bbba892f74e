// Stand-in for the encoders library's runtime instance of the @Protobuf annotation.
package proto.encoding;

import java.lang.annotation.Annotation;

public final class ProtobufAttributeImpl implements ProtobufAttribute {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufAttributeImpl(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtobufAttribute.class;
    }
}
