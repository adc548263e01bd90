/*
 * Hands out players and keeps them in three groups: idle, locked and a FIFO queue of players
 * created past a cap. The cap is the device's count of hardware video decoder instances. release
 * gives a freed slot to the oldest queued player, while stop returns a player straight to the idle
 * list. All public methods are synchronized.
 */
package com.fensanix.kegel.feature.fitness.landing.ui.player

import android.content.Context

import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

import com.fensanix.kegel.base.video.PlayerInitParams
import com.fensanix.kegel.extensions.applyInitParams

import java.util.LinkedList
import java.util.Queue

import kotlin.LazyThreadSafetyMode

@OptIn(UnstableApi::class)
class PlayersPool(private val context: Context) {

    private val initParams = PlayerInitParams(
        2
    )

    /**
     * Starts with one idle player, so the first acquire reuses it.
     */
    private val unlockedPlayers = mutableListOf<Player>(
        createPlayer()
    )

    private val lockedPlayers = mutableListOf<Player>()

    private val waitingQueue: Queue<Player> = LinkedList()

    /**
     * Computed only when the idle list is empty; NONE skips lazy locking because acquire is
     * already synchronized.
     */
    private val maxPoolSize by lazy(LazyThreadSafetyMode.NONE) {
        availableCodecsNum()
    }

    @Synchronized
    fun acquire(): Player {
        val player = when {
            unlockedPlayers.isNotEmpty() -> {
                // Takes from the end, so the most recently returned player is reused first.
                unlockedPlayers.removeAt(unlockedPlayers.lastIndex).also { player ->
                    lockedPlayers.add(player)
                }
            }
            // E.g. with a cap of 2 and two locked players, a third acquire goes to the queue
            // branch.
            lockedPlayers.size < maxPoolSize -> {
                createPlayer().also { player ->
                    lockedPlayers.add(player)
                }
            }
            // Pool is full: the new player waits until a locked one is released
            else -> {
                createPlayer().also { player ->
                    waitingQueue.offer(player)
                }
            }
        }
        return player
    }

    @Synchronized
    fun removeFromAwaitingQueue(player: Player) {
        waitingQueue.remove(player)
    }

    @Synchronized
    fun release(player: Player) {
        lockedPlayers.remove(player)
        // If a player is queued, the oldest one takes the freed locked slot and the released
        // player stays out of the idle list; otherwise the released player becomes idle.
        waitingQueue.poll()?.also {
            lockedPlayers.add(it)
        } ?: unlockedPlayers.add(player)
    }

    @Synchronized
    fun stop(player: Player) {
        // Unlike release, this ignores the waiting queue.
        lockedPlayers.remove(player)
        unlockedPlayers.add(player)
    }

    @Synchronized
    fun releaseAll() {
        (unlockedPlayers + lockedPlayers).forEach { player ->
            player.release()
        }
        unlockedPlayers.clear()
        lockedPlayers.clear()
        waitingQueue.clear()
    }

    private fun createPlayer(): Player {
        return ExoPlayer.Builder(context).build().apply {
            applyInitParams(initParams)
        }
    }

    // Pool size is bounded by the number of hardware decoder instances, at least one
    private fun availableCodecsNum(): Int {
        val supportedInstances = listOf(
            "video/mp4",
            "video/avc",
            "video/mp4v-es"
        )
        // Sums maxSupportedInstances over hardware-accelerated decoders for the listed MIME types;
        // a decoder listed under several types is counted once per type.
        val usable = supportedInstances
            .flatMap { mime ->
                MediaCodecUtil.getDecoderInfos(mime, false, false)
            }
            .filter { decoderInfo ->
                decoderInfo.hardwareAccelerated
            }
            .sumOf { decoderInfo ->
                decoderInfo.maxSupportedInstances
            }

        // Falls back to 1 when no hardware decoder is reported.
        return usable.coerceAtLeast(minimumValue = 1)
    }

}
