// Stand-in for the encoders library's encoder registry.
package encoderconfig;

import encoding.ObjectTypeEncoder;

public interface JsonConfigurator {
    JsonConfigurator registerTypeAdapter(Class cls, ObjectTypeEncoder encoder);
}
