// Stand-in for the encoders library's @Protobuf field annotation; ProtobufAttributeImpl holds a field's tag and integer encoding.
package proto.encoding;

public @interface ProtobufAttribute {
    enum IntEncoding { DEFAULT, ZIGZAG, FIXED }
}
