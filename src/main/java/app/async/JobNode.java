/*
 * Base job node whose constructor passes null and false to HandleNode.
 */
package app.async;

public class JobNode extends HandleNode implements ChildHandle {

    protected JobNode(){
        super(null, false);
    }

}
