/*
 * Builds and caches the application's object graph: a Room database, its two DAOs and the audio
 * repository, each created on first use and then shared. Nested inner classes form the
 * activity-retained, activity, fragment and ViewModel scopes. Because they are inner classes, each
 * scope reaches the application-level singletons through its enclosing instance. The ViewModel
 * scope supplies AudiobookViewModel through a map keyed by class name. inject hands the
 * application a worker factory so that DownloadAudiobooksWorker receives the same shared
 * repository. Each cached singleton uses double-checked locking on its own sentinel, so concurrent
 * first calls still build only one instance.
 */
package app.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import app.audiobook.data.AudiobookDao;
import app.audiobook.data.BookmarkDao;
import app.data.repository.AudioRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import org.talvalio.hazmat6.HazmatApplication;
import org.talvalio.hazmat6.MainActivity;
import org.talvalio.hazmat6.data.local_db.HazmatDatabase;
import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;
import org.talvalio.hazmat6.ui.exam_prep.PrivoVanFragment;
import org.talvalio.hazmat6.ui.home.HomeFragment;
import org.talvalio.hazmat6.ui.identify.IdentifyFragment;

public final class AppComponent extends ApplicationComponentBase {
    /**
     * Each of these four volatile fields starts as its own MemoizedSentinel object. The getters
     * lock on that sentinel, so different singletons never share a lock. Once built, the value
     * replaces the sentinel and later reads need no lock.
     */
    public volatile Object audiobooksDaoInstance = new MemoizedSentinel();

    public volatile Object audiobookRepositoryInstance = new MemoizedSentinel();

    public volatile Object bookmarksDaoInstance = new MemoizedSentinel();

    public volatile Object hazmatDatabaseInstance = new MemoizedSentinel();

    /**
     * Created on the first inject call and reused after that.
     */
    public volatile Provider<?> workerFactoryProvider;

    /**
     * The only source of the application Context, which the database and ViewModel construction
     * both use.
     */
    public final ApplicationContextModule appModule;

    /**
     * The scope that outlives configuration changes. As an inner class it holds AppComponent.this,
     * and its nested scopes reach the application singletons through appComponent().
     */
    public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        /**
         * Holds the sentinel until getActivityRetainedLifecycle first runs, then holds the single
         * lifecycle object for this retained scope.
         */
        public volatile Object lifecycleInstance = new MemoizedSentinel();

        public ActivityRetainedComponentImpl(AudiobookWorkerFactory unusedFactory) {
        }

        /**
         * The per-ViewModel scope. It exposes the map from which the Hilt factory builds
         * AudiobookViewModel.
         */
        public final class ViewModelComponentImpl extends ViewModelComponentBase {
            /**
             * Cached by getHiltViewModelMap so that repeated map requests reuse one provider.
             */
            public volatile Provider<AudiobookViewModel> audiobookViewModelProvider;

            /**
             * Each get builds a new AudiobookViewModel from the application Context and the
             * application-wide AudioRepository, so every ViewModel instance shares one repository.
             */
            public final class AudiobookViewModelProvider<T> implements Provider<T> {
                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    final ActivityRetainedComponentImpl activityRetainedCImpl = ViewModelComponentImpl.this.activityRetainedComponentImpl();
                    final Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(activityRetainedCImpl.appComponent().appModule);
                    // Enforces the provider contract: a null context fails here with this message
                    // rather than later inside the ViewModel.
                    Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
                    // Walks out through the enclosing scopes to the application singleton, so the
                    // ViewModels and the worker use the same repository instance.
                    final AudioRepository audioRepository = activityRetainedCImpl.appComponent().getAudiobookRepository();
                    return (T) new AudiobookViewModel(appContext, audioRepository);
                }

                public AudiobookViewModelProvider(int id) {
                }
            }

            public ViewModelComponentImpl(SavedStateHandle savedStateHandle) {
            }

            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // The returned map always has exactly one entry. Its key must equal the class name
                // listed in getHiltInternalFactoryFactory, or the Hilt factory would not find this
                // provider.
                Provider provider = audiobookViewModelProvider;
                if (provider == null) {
                    provider = new AudiobookViewModelProvider<>(0);
                    audiobookViewModelProvider = provider;
                }
                return Collections.singletonMap("org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel", provider);
            }

            private ActivityRetainedComponentImpl activityRetainedComponentImpl() {
                return ActivityRetainedComponentImpl.this;
            }
        }

        /**
         * Collects the SavedStateHandle and builds a new ViewModel scope. An instance is handed to
         * the default ViewModel factories in getHiltInternalFactoryFactory.
         */
        public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
            public SavedStateHandle savedStateHandle;

            public ViewModelComponentBuilder(AudiobookWorkerFactory unusedFactory) {
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
                this.savedStateHandle = savedStateHandle;
                return this;
            }

            @Override
            public ViewModelComponentImpl build() {
                return new ViewModelComponentImpl(savedStateHandle);
            }
        }

        /**
         * Records the Activity and builds its activity scope. Each call to build creates a new
         * scope.
         */
        public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            public Activity activity;

            public ActivityComponentBuilder(AudiobookWorkerFactory unusedFactory) {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponentImpl build() {
                return new ActivityComponentImpl(activity);
            }
        }

        /**
         * The per-activity scope. It sets up the ViewModel factory for the activity and builds
         * fragment scopes.
         */
        public final class ActivityComponentImpl extends ActivityComponentBase {
            /**
             * fragment() has to be called before build; otherwise the scope is built with a null
             * fragment.
             */
            public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentComponentBuilder(AudiobookWorkerFactory unusedFactory) {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponentImpl build() {
                    return new FragmentComponentImpl(fragment);
                }
            }

            /**
             * The fragment scope. It shares the activity's ViewModel factory set-up by delegating
             * to the enclosing ActivityComponentImpl.
             */
            public final class FragmentComponentImpl extends FragmentComponentBase {
                public FragmentComponentImpl(Fragment fragment) {
                }

                @Override
                public void accept(AudiobookFragment fragment) {
                }

                @Override
                public void injectFragment(PrivoVanFragment fragment) {
                }

                @Override
                public void injectFragment(HomeFragment fragment) {
                }

                @Override
                public void injectIdentifyFragment(IdentifyFragment fragment) {
                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    return ActivityComponentImpl.this.getHiltInternalFactoryFactory();
                }
            }

            public ActivityComponentImpl(Activity activity) {
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Gets the Application through getApplicationContext on the module's Context. The
                // cast requires that context to be the Application.
                final Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(appComponent().appModule).getApplicationContext();
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                // Names the ViewModel classes the Hilt factory builds from the component map.
                // Other classes go to the wrapped default factory.
                final Set<String> viewModelClasses = Collections.singleton("org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel");
                // A new builder on every call, so every ViewModel created through this factory
                // gets its own ViewModelComponentImpl.
                final ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(null);
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelClasses, viewModelComponentBuilder);
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // A new builder on every call, so each fragment gets its own scope.
                return new FragmentComponentBuilder(null);
            }

            @Override
            public void injectMainActivity(MainActivity activity) {
            }
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Double-checked memoization. The volatile field is read without a lock first; then
            // the code locks on the sentinel and reads again, so only one thread builds the
            // lifecycle.
            Object result = lifecycleInstance;
            if (result instanceof MemoizedSentinel) {
                synchronized (result) {
                    result = lifecycleInstance;
                    if (result instanceof MemoizedSentinel) {
                        result = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        // Throws if building the value recursively stored a different instance in
                        // the field, which catches reentrant construction.
                        DoubleCheck.reentrantCheck(lifecycleInstance, result);
                        lifecycleInstance = result;
                    }
                }
            }
            return (ActivityRetainedLifecycle) result;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(null);
        }

        private AppComponent appComponent() {
            return AppComponent.this;
        }
    }

    /**
     * Each build creates a new retained scope with its own lifecycle object. All of them share
     * this AppComponent's singletons.
     */
    public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public ActivityRetainedComponentBuilder(AudiobookWorkerFactory unusedFactory) {
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl(null);
        }
    }

    /**
     * The module is the only state kept here. Every singleton starts unbuilt and is created by its
     * getter on first call.
     */
    public AppComponent(ApplicationContextModule applicationContextModule, AudiobookWorkerFactory unusedFactory) {
        this.appModule = applicationContextModule;
    }

    /**
     * Builds the repository from both DAOs on first call. The calls nest as repository, then DAO
     * getter, then getHazmatDatabase. Each step locks only its own sentinel, so the nested locks
     * are always taken in that one order.
     */
    public final AudioRepository getAudiobookRepository() {
        Object result = audiobookRepositoryInstance;
        if (result instanceof MemoizedSentinel) {
            synchronized (result) {
                result = audiobookRepositoryInstance;
                if (result instanceof MemoizedSentinel) {
                    final AudiobookDao audiobooksDao = getAudiobooksDao();
                    final BookmarkDao audiobookBookmarksDao = getBookmarksDao();
                    final AudioRepository audioRepository = new AudioRepository(audiobooksDao, audiobookBookmarksDao);
                    // Catches a recursive request for the repository made while its DAOs were
                    // being built.
                    DoubleCheck.reentrantCheck(audiobookRepositoryInstance, audioRepository);
                    audiobookRepositoryInstance = audioRepository;
                    result = audioRepository;
                }
            }
        }
        return (AudioRepository) result;
    }

    /**
     * A memoized DAO taken from the shared database. If the database doesn't exist yet, calling
     * this builds it.
     */
    public final BookmarkDao getBookmarksDao() {
        Object result = bookmarksDaoInstance;
        if (result instanceof MemoizedSentinel) {
            synchronized (result) {
                result = bookmarksDaoInstance;
                if (result instanceof MemoizedSentinel) {
                    result = getHazmatDatabase().bookmarkDao();
                    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(bookmarksDaoInstance, result);
                    bookmarksDaoInstance = result;
                }
            }
        }
        return (BookmarkDao) result;
    }

    /**
     * The same memoization as getBookmarksDao, for the audiobook DAO. Both DAOs come from the one
     * database instance.
     */
    public final AudiobookDao getAudiobooksDao() {
        Object result = audiobooksDaoInstance;
        if (result instanceof MemoizedSentinel) {
            synchronized (result) {
                result = audiobooksDaoInstance;
                if (result instanceof MemoizedSentinel) {
                    result = getHazmatDatabase().audiobookDao();
                    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(audiobooksDaoInstance, result);
                    audiobooksDaoInstance = result;
                }
            }
        }
        return (AudiobookDao) result;
    }

    /**
     * Opens the Room database named hazmat_db once per AppComponent, so every DAO works against
     * one database object.
     */
    public final HazmatDatabase getHazmatDatabase() {
        Object result = hazmatDatabaseInstance;
        if (result instanceof MemoizedSentinel) {
            synchronized (result) {
                result = hazmatDatabaseInstance;
                if (result instanceof MemoizedSentinel) {
                    final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    result = Room.databaseBuilder(context, HazmatDatabase.class, "hazmat_db").build();
                    DoubleCheck.reentrantCheck(hazmatDatabaseInstance, result);
                    hazmatDatabaseInstance = result;
                }
            }
        }
        return (HazmatDatabase) result;
    }

    /**
     * Installs the WorkManager worker factory on the application. Its map sends the
     * DownloadAudiobooksWorker class name to a provider of AudiobookWorkerFactory, which builds
     * that worker with the shared repository. No other worker class is in the map.
     */
    @Override
    public void inject(HazmatApplication application) {
        Provider provider = workerFactoryProvider;
        if (provider == null) {
            provider = new WorkerFactoryProvider<>(0);
            workerFactoryProvider = provider;
        }
        Map map = Collections.singletonMap("org.talvalio.hazmat6.data.workers.DownloadAudiobooksWorker", provider);
        // Runs from BaseHazmatApplication.onCreate, before super.onCreate.
        application.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(null);
    }

    /**
     * Each get returns a new factory bound to this AppComponent. A factory holds nothing but that
     * reference.
     */
    public final class WorkerFactoryProvider<T> implements Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            return (T) new AudiobookWorkerFactory(AppComponent.this);
        }

        public WorkerFactoryProvider(int id) {
        }
    }
}
