/*
 * Immutable event made of a type and an int value; the one-argument constructor sets the value to
 * 0, for types that carry no number.
 */
package garvidor.companyapp.training.BaseModel;

/** A message posted on EventBus between screens: what happened and its value. */
public class EventModel {
    public enum TYPE_MODEL {
        intent_camera,
        update_total_score,
        update_unused_score
    }

    private final TYPE_MODEL type;
    private final int value;

    public EventModel(TYPE_MODEL type) {
        this(type, 0);
    }

    public EventModel(TYPE_MODEL type, int value) {
        this.type = type;
        this.value = value;
    }

    public TYPE_MODEL getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
