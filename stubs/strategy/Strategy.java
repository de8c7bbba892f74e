// Stand-in for the Kotlin library's platform implementation type.
package strategy;

public interface Strategy {
}
