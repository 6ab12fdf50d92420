/*
 * Abstract Serializable root with its own serialVersionUID and no members.
 */
package app.codec.base64;

import java.io.Serializable;

public abstract class SerializableBase
    implements Serializable
{
    private static final long serialVersionUID = 2L;

}
