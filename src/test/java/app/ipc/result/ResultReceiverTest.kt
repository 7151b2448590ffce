/*
 * Checks that a ResultReceiver written to a Parcel and read back through CREATOR shares the
 * original's binder, and that a raw transaction on that binder reaches the original
 * onReceiveResult. The transaction data is built by hand in the layout the receiving stub reads.
 */
package app.ipc.result

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultReceiverTest {
    @Test
    fun aParcelledReceiverGetsTheCodeAndBundleSentOnItsBinder() {
        val received = mutableListOf<Pair<Int, String?>>()
        val empty = Parcel.obtain()
        val receiver = object : ResultReceiver(empty) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                received += resultCode to resultData?.getString("chapter")
            }
        }
        empty.recycle()
        val parcel = Parcel.obtain()
        receiver.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = ResultReceiver.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // Same object, not a proxy: a binder read back in the same process is the local one, so
        // calls on the copy run the original's callback.
        assertTrue(copy.receiver === receiver.receiver)

        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        // Layout read for call 1: interface token, result code 7, then 1 to mark that a Bundle
        // follows, then the Bundle itself.
        data.writeInterfaceToken(IResultReceiver.Stub.DESCRIPTOR)
        data.writeInt(7)
        data.writeInt(1)
        Bundle().apply { putString("chapter", "ch2") }.writeToParcel(data, 0)
        data.setDataPosition(0)
        // Code 1 is the first transaction code of the interface; transact returns true once the
        // stub has handled it, and the callback records (7, "ch2").
        assertTrue(copy.receiver.asBinder().transact(1, data, reply, 0))
        data.recycle()
        reply.recycle()
        assertEquals(listOf(7 to "ch2"), received)
    }
}
