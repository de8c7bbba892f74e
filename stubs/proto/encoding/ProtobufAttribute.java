// Stand-in for the encoders library's @Protobuf field annotation: a field's tag and integer encoding.
package proto.encoding;

public @interface ProtobufAttribute {
    int tag();

    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    enum IntEncoding { DEFAULT, ZIGZAG, FIXED }
}
