// Stand-in for the Kotlin library's default platform implementation.
package strategy;

public class DefaultStrategy implements Strategy {
}
