/*
 * Callback through which BaroReader hands each pressure sample to its owner.
 */
package app.model;

public interface BaroListener {
    
    void onSample(BaroSample sample);
    
}
