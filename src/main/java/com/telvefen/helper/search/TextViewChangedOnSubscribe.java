/*
 * Adapts an EditText into an RxJava Observable source. Each subscription adds its own TextWatcher
 * that forwards the full text after every edit. The subscription removes that watcher again when
 * it is unsubscribed.
 */
package com.telvefen.helper.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * Emits the text of an EditText each time it changes, until unsubscribed.
 */
public class TextViewChangedOnSubscribe implements Observable.OnSubscribe<String> {

    private EditText editText;

    /**
     * call dereferences editText, so this must run before anything subscribes.
     */
    public void addTextViewWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stops emitting between unsubscribe and the watcher's removal.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(s.toString());
                }
            }
        };
        editText.addTextChangedListener(watcher);
        // MainThreadSubscription runs onUnsubscribe on the main thread, so the watcher is always
        // removed on the UI thread even when unsubscribing happens elsewhere.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                editText.removeTextChangedListener(watcher);
            }
        });
    }
}
