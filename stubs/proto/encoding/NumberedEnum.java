// Stand-in for the encoders library's marker for enums that carry their own protobuf number.
package proto.encoding;

public interface NumberedEnum {
    int getNumber();
}
