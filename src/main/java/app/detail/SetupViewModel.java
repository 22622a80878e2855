package app.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

import app.auth.AppPreferences;
import app.remote.RemoteRepository;

/**
 * Exposes each state object under two names.
 */
public final class SetupViewModel extends ViewModel {

    public final RemoteRepository repository;
    public final AppPreferences prefs;

    public final f0_2 stateData;
    public final f0_2 currentState;

    public final f0_2 selectionData;
    public final f0_2 selectionAlias;

    public final f0_2 modelData;
    public final f0_2 modelAlias;

    public SetupViewModel(RemoteRepository repository, AppPreferences prefs) {
        super();

        this.repository = repository;
        this.prefs = prefs;
        new f0_2();
        this.stateData = new f0_2();
        // currentState is the same instance as stateData, not a copy. The same holds for
        // selectionAlias and modelAlias, so writes through either name are seen by both.
        this.currentState = this.stateData;
        this.selectionData = new f0_2();
        this.selectionAlias = this.selectionData;
        this.modelData = new f0_2();
        this.modelAlias = this.modelData;
    }
}
