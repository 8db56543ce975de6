/*
 * Builds a SampleModel inside a cold Observable. Nothing runs until a subscriber attaches; then
 * the model is parsed with the Gson from BaseSPImpl, emitted once, and followed by completion.
 */
package com.jd.framework.data.impl.sp;

import com.jd.framework.model.SampleModel;

import rx.Observable;
import rx.Subscriber;

public class SampleSPImpl extends BaseSPImpl {

    public Observable<SampleModel> getSampleDataFromSp(String spString) {

        return Observable.create(new Observable.OnSubscribe<SampleModel>() {
            @Override
            public void call(Subscriber<? super SampleModel> subscriber) {

                // The whole sequence sits in one try block. A parse failure, or an exception from
                // the subscriber's own onStart or onNext, therefore goes to onError, and
                // onCompleted is then skipped.
                try {
                    subscriber.onStart();

                    // here fake a Sample string
                    String sample = "====this is a Sample string load from sp====";

                    SampleModel model = getGson().fromJson(sample, SampleModel.class);

                    subscriber.onNext(model);

                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }

            }
        });
    }

}
