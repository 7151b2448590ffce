/*
 * Builds DownloadAudiobooksWorker instances for WorkManager. Each worker gets the application-wide
 * AudioRepository from the held component, so workers and ViewModels share one repository.
 */
package app.billing;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.talvalio.hazmat6.data.workers.DownloadAudiobooksWorker;

public class AudiobookWorkerFactory implements WorkerAssistedFactory {
    public final AppComponent component;

    public AudiobookWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters workerParameters) {
        return new DownloadAudiobooksWorker(appContext, workerParameters, component.getAudiobookRepository());
    }
}
