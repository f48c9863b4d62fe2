/*
 * Keeps only the content type, and lacks the getters of Firebase's StorageMetadata.
 */
package com.google.firebase.storage;

/** Stand-in for the Firebase Storage StorageMetadata (see FirebaseStorage). */
public class StorageMetadata {
    private final String contentType;

    private StorageMetadata(String contentType) {
        this.contentType = contentType;
    }

    public static class Builder {
        private String contentType;

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(contentType);
        }
    }
}
