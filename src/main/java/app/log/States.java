/*
 * Shared Success and InProgress instances, created once as interface constants.
 */
package app.log;

public interface States {
    Success success = new Success();
    InProgress inProgress = new InProgress();
}
