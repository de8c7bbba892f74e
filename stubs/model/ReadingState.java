// Stand-in for a library enum encoded by its own number (value).
package model;

import proto.encoding.NumberedEnum;

public enum ReadingState implements NumberedEnum {
    ;

    public final int value;

    ReadingState(int value) {
        this.value = value;
    }
}
