/*
 * Runs an audiobook screen made of a tabbed pager, a bottom-sheet mini player and a hidden
 * bookmarks sheet, all driven by the shared PlaybackController LiveData and a bound media service.
 * onCreateView checks whether a chapter is already loaded; if so it sends the service an action
 * that matches the current playback state and binds the service. onViewCreated then sets up the
 * sheets, tabs, click listeners and observers. Playback commands go through sendPlaybackAction,
 * which holds the latest intent until onServiceConnected sets playbackServiceBound and delivers
 * it.
 */
package org.talvalio.hazmat6.ui.audiobook

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.MediaPlayer
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.billing.BillingViewModel
import app.audiobook.player.PlaybackController
import app.prefs.PrefsReader
import app.databinding.AudiobookFragmentBinding
import app.databinding.MiniPlayerBinding
import app.databinding.BookmarksBottomSheetLayoutBinding
import app.audiobook.ui.*
import app.bookmarks.BookmarkAdapter
import app.bookmarks.BookmarkCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.talvalio.hazmat6.data.services.audio.HazmatMediaPlayerService
import org.talvalio.officer6.R

class AudiobookFragment : HiltFragment(),
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener, BookmarkCallback, ServiceConnection {
    /**
     * Set true only in onServiceConnected and cleared on disconnect or onDestroy; it decides
     * whether actions are sent at once or queued, and whether bindPlaybackService binds again.
     */
    private var playbackServiceBound = false
    /**
     * Non-null only from onCreateView until onDestroyView, which is why onViewCreated can safely
     * use the not-null assertion.
     */
    private var binding: AudiobookFragmentBinding? = null
    /**
     * Captures the mini player's constraints as inflated, via clone in onViewCreated.
     */
    @JvmField val miniPlayerCollapseHelper = ConstraintSet()
    /**
     * Loaded from R.layout.mini_player_collapse and applied to the mini player when a chapter is
     * already set.
     */
    @JvmField val miniPlayerExpandHelper = ConstraintSet()
    lateinit var inAudioBookmarksAdapter: BookmarkAdapter
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<CoordinatorLayout>
    lateinit var mBottomSheetBehaviorBookmark: BottomSheetBehavior<CoordinatorLayout>
    lateinit var miniPlayerBinding: MiniPlayerBinding
    lateinit var bookmarksBottomSheetLayoutBinding: BookmarksBottomSheetLayoutBinding
    private lateinit var pagerAdapter: AudiobookPagerAdapter
    lateinit var readPrefs: PrefsReader
    private lateinit var mConnection: ServiceConnection
    /**
     * Holds only the most recent unsent action, so a second call made before the connection
     * overwrites the first.
     */
    private var pendingPlaybackAction: Intent? = null



    /**
     * Scoped to the activity, so autoPlay and chapters outlive this fragment's view.
     */
    val viewModel: AudiobookViewModel by activityViewModels()
    private val sharedViewModel: BillingViewModel by activityViewModels()

    /**
     * position is used both as the seekTo target and as the seek bar progress, so it is a
     * millisecond offset; nothing happens, and the sheet stays open, unless a player exists, a
     * chapter is set and the state is not STOP.
     */
    override fun openBookmark(position: Int) {
        PlaybackController.mediaPlayer?.let { mp ->
            val currentPosition = mp.currentPosition

            if (PlaybackController.currentChapter.value != null &&
                PlaybackController.playbackState.value != PlaybackController.PlaybackState.STOP) {
                PlaybackController.mediaPlayer!!.seekTo(position)
                miniPlayerBinding.seekBar.progress = position
                mBottomSheetBehaviorBookmark.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
    
    override fun deleteBookmark(bookmarkId: Int) {
        // The delete runs in the view model's scope, and the sheet is hidden at once without
        // waiting for it to finish.
        viewModel.viewModelScope.launch{viewModel.deleteBookmarks(bookmarkId)}
        mBottomSheetBehaviorBookmark.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = AudiobookFragmentBinding.inflate(inflater, container, false).also { this.binding = it }
        inAudioBookmarksAdapter = BookmarkAdapter()
        
        pagerAdapter = AudiobookPagerAdapter(requireActivity())
        // Results arrive through viewModel.chapters, which onViewCreated observes with
        // AudiobookLoadObserver.
        viewModel.viewModelScope.launch{viewModel.getAllAudiosCoroutine()}
        readPrefs = PrefsReader(requireActivity()).also {
            // The billing client is started only when the audio is not recorded as purchased.
            if (!it.isAudioPurchased()){
                sharedViewModel.initializeBillingClient(requireActivity())
            }
        }
        miniPlayerBinding = binding.miniPlayerLayout
        bookmarksBottomSheetLayoutBinding = binding.bookmarkSheetLayout
        // The fragment is its own connection, so the same object is passed to bindService and
        // unbindService.
        mConnection = this
        // Player and chapter set restores playback state; player without chapter, or neither,
        // turns autoPlay off; a chapter without a player changes nothing.
        if (PlaybackController.mediaPlayer != null) {
            if (PlaybackController.currentChapter.value != null) {
                // isLoading is forced to true only when it has never been set.
                if (PlaybackController.isLoading.value == null){
                    PlaybackController.isLoading.value = true
                }
                val action: String
                var drawable = R.drawable.ic_play_button

                if (!playbackServiceBound){
                    // STOP sends "NONE" with the play icon, PAUSE sends "AUDIO_PLAY" with the play
                    // icon, and anything else, including a null state, sends "AUDIO_PAUSE" with
                    // the pause icon.
                    when(PlaybackController.playbackState.value) {
                        PlaybackController.PlaybackState.STOP -> {
                            drawable = R.drawable.ic_play_button
                            action = "NONE"
                        }
                        PlaybackController.PlaybackState.PAUSE -> {
                            action = "AUDIO_PLAY"
                            drawable = R.drawable.ic_play_button
                        }
                        else -> {
                            action = "AUDIO_PAUSE"
                            drawable = R.drawable.ic_pause_button
                        }
                    }
                    // The service is not bound yet here, so the intent goes into
                    // pendingPlaybackAction and is delivered once the bind below connects.
                    sendPlaybackAction(drawable, action)
                }
                bindPlaybackService()
            }else{
                viewModel.autoPlay = false
            }
        }else if (PlaybackController.currentChapter.value == null) {
            viewModel.autoPlay = false
        }

        return binding.rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // unbindService throws when nothing is bound, and requireActivity throws when detached;
        // both are swallowed after the flag is cleared.
        try{
            playbackServiceBound = false
            requireActivity().unbindService(mConnection)
        }catch(e:Exception){
            // the service may not be bound
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Restored on each view teardown; onCreateView turns it off again when no chapter is
        // loaded.
        viewModel.autoPlay = true
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection.
        when (item.itemId) {
            R.id.action_delete_all_audios -> {
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
                builder.setTitle("Delete")
                builder.setMessage("Do you want to delete all your downloads?")
                builder.setIcon(R.drawable.ic_delete)
                // The positive button passes this fragment to ConfirmActionListener, which
                // performs the confirmed action.
                builder.setPositiveButton("Delete", ConfirmActionListener(this))
                builder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE)
                val dialog = builder.create()
                dialog.show()
            }
        }
        return false
    }

    override fun onCompletion(mp: MediaPlayer?) {
        try {
            // Stops only when a player is passed; if stopping throws IllegalStateException, the
            // state is forced to STOP so observers still see the end.
            mp?.let{
                // Stopping can throw if the player is in the wrong state.
                viewModel.stopPlayback()
            }
        }catch(ise:IllegalStateException){
            //Just in case the media player is not in correct state somehow
            PlaybackController.playbackState.value = PlaybackController.PlaybackState.STOP
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBottomSheetBehaviorBookmark = BottomSheetBehavior.from(binding!!.bookmarkSheet)
        // Hidden and not draggable, so this sheet opens only from code; openBookmark and
        // deleteBookmark hide it again.
        mBottomSheetBehaviorBookmark.state = BottomSheetBehavior.STATE_HIDDEN
        mBottomSheetBehaviorBookmark.isDraggable = false

        val viewPager: ViewPager2 = binding!!.audiobookFragmentPager
        viewPager.adapter = pagerAdapter

        val tabLayout = binding!!.audiobookTabLayout
        val tabLayoutMediator =
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = "Audio Book"
                    }
                    1 -> {
                        tab.text = "Downloaded"
                    }
                }
            }

        tabLayoutMediator.attach()
        // Moves the tab indicator to the pager's current page right after attaching.
        tabLayout.setScrollPosition(viewPager.currentItem, 0f, true, true)

        mBottomSheetBehavior = BottomSheetBehavior.from(binding!!.musicSheet)


        // The clone must come before any applyTo, because it records the layout as inflated rather
        // than the expanded form.
        miniPlayerCollapseHelper.clone(miniPlayerBinding.root)
        miniPlayerExpandHelper.load(requireContext(), R.layout.mini_player_collapse)

        mBottomSheetBehavior.isFitToContents = true
        // With a chapter, the sheet opens collapsed and cannot be swiped away; without one,
        // isHideable is set before STATE_HIDDEN, because BottomSheetBehavior ignores a hidden
        // state on a sheet that is not hideable.
        if (PlaybackController.currentChapter.value != null) {
            miniPlayerExpandHelper.applyTo(miniPlayerBinding.root)
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            mBottomSheetBehavior.isHideable = false
        }else{
            mBottomSheetBehavior.isHideable = true
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }



        mBottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(this))
        // Each listener receives the fragment, which is how it reaches the bindings, behaviors and
        // view models.
        miniPlayerBinding.btnPlayPause.setOnClickListener(PlayToggleClickListener(this))
        miniPlayerBinding.ibCollapseButton.setOnClickListener(CollapseSheetClickListener(this))
        miniPlayerBinding.ibCloseButton.setOnClickListener(ClosePlayerClickListener(this))
        miniPlayerBinding.ibForward30.setOnClickListener(ForwardSkipClickListener(this))
        miniPlayerBinding.ibRewind30.setOnClickListener(RewindClickListener(this))
        miniPlayerBinding.ibIncrementSpeed.setOnClickListener(PlaybackSpeedUpListener(this))
        miniPlayerBinding.ibDecrementSpeed.setOnClickListener(PlaybackSpeedDownListener(this))
        miniPlayerBinding.ibBookmarkAudio.setOnClickListener(AddBookmarkClickListener(this))
        miniPlayerBinding.btnNextTrack.setOnClickListener(NextChapterClickListener(this))
        miniPlayerBinding.btnPrevTrack.setOnClickListener(PreviousChapterClickListener(this))

        miniPlayerBinding.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(this))

        // All observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears
        // binding.
        viewModel.chapters.observe(viewLifecycleOwner, AudiobookLoadObserver(this))
        PlaybackController.isLoading.observe(viewLifecycleOwner,SheetStateObserver(this))
        PlaybackController.currentChapter.observe(viewLifecycleOwner, ChapterChangeObserver(this))
        PlaybackController.playbackState.observe(viewLifecycleOwner, PlaybackStateObserver(this))
        PlaybackController.getPlaybackSpeed().observe(viewLifecycleOwner,PlaybackSpeedObserver(this))
        PlaybackController.isPlaying.observe(viewLifecycleOwner,MediaPlayerReadyObserver(this))

        setHasOptionsMenu(true)

    }

    fun bindPlaybackService(){
        // The flag turns true only on connection, so calls made before onServiceConnected each
        // issue another bindService; BIND_AUTO_CREATE creates the service if needed.
        if (!playbackServiceBound) {
            val playerIntent = Intent(requireActivity(), HazmatMediaPlayerService::class.java)
            requireActivity().bindService(
                playerIntent,
                mConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    fun sendPlaybackAction(drawable:Int,action:String) {
        val bundle = Bundle()
        // The icon resource id and the action string travel to the service as intent extras under
        // these keys.
        bundle.putInt("DRAWABLE_KEY_HAZMAT6",drawable )
        bundle.putString("ACTION_KEY_HAZMAT6", action)
        val playerIntent = Intent(requireActivity(), HazmatMediaPlayerService::class.java)
        playerIntent.putExtras(bundle)
        // While the service is still binding, the latest action waits for onServiceConnected.
        if (playbackServiceBound) requireActivity().startService(playerIntent) else pendingPlaybackAction = playerIntent
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.audio_menu, menu)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        try {
            // The seek bar maximum becomes the duration in milliseconds, or 0 when no player is
            // passed.
            miniPlayerBinding.seekBar.max = mp?.duration ?: 0
            if (!playbackServiceBound ){
                  // The service is started explicitly before binding, so it is running as a
                  // started service rather than only while bound.
                  requireActivity().startService(Intent(requireActivity(),HazmatMediaPlayerService::class.java))
                bindPlaybackService()
            }
            // Runs after the service request; an IllegalStateException from any step here is
            // ignored.
            PlaybackController.startPlayback()

        }catch(ise:IllegalStateException){
            //just in case the player is not ready
        }


    }

    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        // A binder of any other type makes this cast throw ClassCastException.
        val binder = service as HazmatMediaPlayerService.LocalBinder
        playbackServiceBound = true
        // A queued action is sent once, then cleared so it is never resent on a later connection.
        pendingPlaybackAction?.let { requireActivity().startService(it) }
        pendingPlaybackAction = null
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Android calls this when the connection is lost without an unbind, so later actions are
        // queued again.
        playbackServiceBound = false
    }


}
