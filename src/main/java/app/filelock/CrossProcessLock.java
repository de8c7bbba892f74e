/*
 * Pairs a lock file, named by LayoutMath.concat of filePath and ".lck" inside dataDir, with an
 * in-process ReentrantLock shared by every instance whose lock file has the same absolute path.
 * The constructor never acquires that lock. release() closes any channel set on the instance and
 * then unlocks, so the calling thread must already hold the lock.
 */
package app.filelock;

import app.async.LayoutMath;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CrossProcessLock {

    public final File lockFile;

    public final Lock lock;

    public final boolean shared;

    public FileChannel channel;


    public static final HashMap<String, Lock> lockRegistry = new HashMap<>();


    public CrossProcessLock(String filePath, File dataDir, boolean shared) {
        lockFile = new File(dataDir, LayoutMath.concat(filePath,".lck"));

        String canonicalPath = lockFile.getAbsolutePath();
        Lock found;
        // The lookup and the insert share one monitor, so two threads cannot register different
        // locks for the same path.
        synchronized(lockRegistry) {
            found = lockRegistry.get(canonicalPath);
            if (found == null) {
                found = new ReentrantLock();
                lockRegistry.put(canonicalPath, found);
            }
        }
        lock = found;
        this.shared = shared;
    }

    public final void release() {

        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ie) { /* Ignore */ }
        }
        // Release local lock
        lock.unlock();
    }
}
