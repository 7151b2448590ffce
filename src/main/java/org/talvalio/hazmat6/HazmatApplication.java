/*
 * Gives WorkManager a configuration whose worker factory is the workerFactory field. Workers such
 * as DownloadAudiobooksWorker, whose constructor also takes a repository, need that factory.
 */
package org.talvalio.hazmat6;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import app.billing.BaseHazmatApplication;

public class HazmatApplication extends BaseHazmatApplication implements Configuration.Provider {
    public HiltWorkerFactory workerFactory;

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
