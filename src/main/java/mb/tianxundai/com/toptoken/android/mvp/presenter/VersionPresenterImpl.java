package mb.tianxundai.com.toptoken.android.mvp.presenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.data.CopyrightRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.VersionContract;
import mb.tianxundai.com.toptoken.android.mvp.model.Version;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;
import mb.tianxundai.com.toptoken.android.network.api.Api;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.uitl.DownLoadStatus;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.reactivestreams.Publisher;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VersionPresenterImpl extends BasePresenter<VersionContract.VersionView> implements VersionContract.VersionPresenter {

    public VersionPresenterImpl(VersionContract.VersionView view) {
        super(view);
    }

    @Override
    public void checkVersion() {
        CopyrightRepository.getInstance().getNewVersion2("android", new DataSource.Callback<TopResult<Version>>() {
            @Override
            public void onDataLoaded(TopResult<Version> result1) {
                // result1 and its data are both checked, so an empty response shows nothing, the
                // same as a failure.
                if (getView() != null && result1 != null && result1.getData() != null){
                    getView().showVersion(result1.getData());
                }
            }

            // A failed version check leaves the view untouched; no message is shown.
            @Override
            public void onDataFailure(CodeMessage codeMessage) {

            }
        });
    }

    @Override
    public void downloadVersion(String versionName, String dirPath, String fileName) {
        // A fresh client and Retrofit instance are built for each download. Retrofit takes its
        // base URL from AppConfig.apiEnv, while the download call itself is given
        // AppConfig.apkDownloadUrl.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.apiEnv.apiUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        final Api versionService = retrofit.create(Api.class);

        // subscribeOn(io) runs the request and the file writing off the main thread. Only the
        // results are moved to the main thread further down.
        versionService.download(AppConfig.apkDownloadUrl).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<ResponseBody, Publisher<DownLoadStatus>>() {
                    @Override
                    public Publisher<DownLoadStatus> apply(ResponseBody responseBody) throws Exception {
                        return toStatusFlow(responseBody);
                    }

                    // Wraps the body in a Flowable so that each buffer written to disk becomes a
                    // progress event. The emitter runs on the io thread chosen by subscribeOn.
                    Publisher<DownLoadStatus> toStatusFlow(final ResponseBody body) throws Exception {
                        return Flowable.create(new FlowableOnSubscribe<DownLoadStatus>() {
                            @Override
                            public void subscribe(FlowableEmitter<DownLoadStatus> emitter) throws Exception {
                                File file = new File(dirPath, fileName);

                                // Failures while writing the file are logged and passed on as a stream error.
                                try {
                                    InputStream is = null;
                                    OutputStream output = null;
                                    try {
                                        // With an 8192-byte buffer, each read yields at most 8192
                                        // bytes and one event. For example, a 20,000-byte body
                                        // read in full chunks gives 8192, 8192 and 3616 bytes, so
                                        // three events; shorter reads produce more events.
                                        byte[] buffer = new byte[8192];
                                        int len;

                                        // One DownLoadStatus instance is created and updated for
                                        // every chunk, so each onNext carries the same object with
                                        // new counts.
                                        DownLoadStatus status = new DownLoadStatus();

                                        is = body.byteStream();
                                        output = new FileOutputStream(file);

                                        // The total comes from contentLength() and is set once,
                                        // before any bytes are read.
                                        status.setTotalBytes(body.contentLength());

                                        int total = 0;
                                        while ((len = is.read(buffer)) != -1) {
                                            // A cancelled subscriber ends the loop early, but the
                                            // flush and onComplete after it still run. RxJava
                                            // drops events sent to a cancelled emitter.
                                            if (emitter.isCancelled()) {
                                                break;
                                            }
                                            output.write(buffer, 0, len);
                                            total += len;
                                            status.setDownloadedBytes(total);
                                            emitter.onNext(status);
                                        }

                                        output.flush();
                                        emitter.onComplete();
                                    } finally {
                                        closeQuietly(is);
                                        closeQuietly(output);
                                        closeQuietly(body);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // onError is sent only while the subscriber is still active,
                                    // so a cancelled download ends without an error event.
                                    if (!emitter.isCancelled()) {
                                        emitter.onError(e);
                                    }
                                }
                            }
                        }, BackpressureStrategy.LATEST);
                    }
                }
                ).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownLoadStatus>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DownLoadStatus status) {
                        updateProgress(status);
                    }

                    private void updateProgress(DownLoadStatus status) {
                        // Multiplying by 100L before dividing keeps the arithmetic in long and
                        // keeps precision until the last step. For example, 4,096,000 of 8,192,000
                        // bytes gives 409,600,000 / 8,192,000 = 50.
                        final int percent = (int) (status.getDownloadedBytes() * 100L / status.getTotalBytes());
                        if (getView() != null) {
                            getView().showVersionStatus(percent);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getView() != null) {
                            // Any download or write error is shown as the default message from
                            // CodeMapper, not as the exception text.
                            getView().showMessage(CodeMapper.getDefaultErrorMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (getView() != null) {
                            // Completion passes back the same directory and file name the bytes
                            // were written to, so the view can locate the file.
                            getView().showVersionMessage(dirPath,fileName);
                        }
                    }
                });
    }

    /**
     * Closes a resource while swallowing checked exceptions such as IOException, so a failed close
     * cannot replace the result of the copy. Runtime exceptions are still rethrown, and a null
     * argument is ignored.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
}
