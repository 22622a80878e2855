package app.model.value;

/** Common type of the small value holders. */
public abstract class BaseValue {
}
