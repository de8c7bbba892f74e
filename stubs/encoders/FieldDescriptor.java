// Stand-in for the encoders library's field descriptor: a name and its annotations by type.
package encoders;

import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map attributes;

    public FieldDescriptor(String name, Map attributes) {
        this.name = name;
        this.attributes = attributes;
    }
}
