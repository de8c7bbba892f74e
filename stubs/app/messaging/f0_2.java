// Stand-in for Play services' GmsClientSupervisor connection key: b is the service's package name.
package app.messaging;

public final class f0_2 {
    public final String b;

    public f0_2(String packageName) {
        this.b = packageName;
    }
}
