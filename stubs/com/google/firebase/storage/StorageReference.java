// Stand-in for Firebase Storage's StorageReference: a path in FirebaseStorage's memory.
package com.google.firebase.storage;

import g.b.b.c.m.i_2;

public class StorageReference {
    final FirebaseStorage storage;
    public final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String child) {
        return new StorageReference(storage, path.length() == 0 ? child : path + "/" + child);
    }

    public i_2<byte[]> putBytes(byte[] data) {
        synchronized (storage) {
            storage.files.put(path, data.clone());
        }
        return i_2.forResult(data);
    }

    /** Fails when nothing is stored at the path or the file is bigger than maxSize. */
    public i_2<byte[]> getBytes(long maxSize) {
        byte[] data;
        synchronized (storage) {
            data = storage.files.get(path);
        }
        if (data == null)
            return i_2.forException(new Exception("Object does not exist at location " + path));
        if (data.length > maxSize)
            return i_2.forException(new Exception("The file exceeds the maximum size of " + maxSize));
        return i_2.forResult(data.clone());
    }
}
