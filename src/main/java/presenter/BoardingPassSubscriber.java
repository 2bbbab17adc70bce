/*
 * Connects the global store to a BoardingPassView. The constructor subscribes through
 * StatusMapper, so newState receives only changes of the progress state and turns each one into
 * loading and error calls on the view. detach ends this, and it clears the view reference first,
 * so a call that arrives afterwards is ignored.
 */
package presenter;

import app.response.ProgressState;

import eventbus.EventBusProvider;

import kotlin.text.StringsKt;

import org.rekotlin.StoreSubscriber;

import views.BoardingPassView;

public final class BoardingPassSubscriber implements StoreSubscriber<ProgressState> {
    private BoardingPassView presenter;

    public BoardingPassSubscriber(BoardingPassView boardingPassView) {
        this.presenter = boardingPassView;
        EventBusProvider.getStore().subscribe(this, StatusMapper.INSTANCE);
    }

    @Override
    public void newState(ProgressState progressState) {
        BoardingPassView boardingPassView2;
        if (progressState != null && (boardingPassView2 = this.presenter) != null) {
            if (progressState.isLoading()) {
                boardingPassView2.showLoading();
            } else if (!progressState.isLoading()) {
                boardingPassView2.hideLoading();
            }
            String errorMessage = progressState.getErrorMessage();
            // An error is shown only after loading has finished and only when the message is not
            // blank.
            if (errorMessage != null && !StringsKt.isBlank(errorMessage) && !progressState.isLoading()) {
                boardingPassView2.showError(String.valueOf(progressState.getErrorMessage()));
            }
        }
    }

    public final void detach() {
        this.presenter = null;
        EventBusProvider.getStore().unsubscribe(this);
    }
}
