package wellalia;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Upload {

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_wellalia_UploadResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_wellalia_UploadResponse_fieldAccessorTable;

    static {
        // Serialized upload.proto file descriptor
        String[] descriptorData = {"\n\fupload.proto\u0012\u0007protogo\u001a\fcommon.proto\"E\n\u000eUploadResponse\u0012%\n\u0006status\u0018\u0001 \u0001(\u000b2\u0015.protogo.BaseResponse\u0012\f\n\u0004Path\u0018\u0002 \u0001(\tb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                Upload.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{Common.getDescriptor()}, assigner);
        internal_static_wellalia_UploadResponse_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_wellalia_UploadResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_wellalia_UploadResponse_descriptor, new String[]{"Status", "Path"});
        Common.getDescriptor();
    }

    private Upload() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface UploadResponseOrBuilder extends MessageOrBuilder {
        boolean hasStatus();

        Common.BaseResponse getStatus();

        Common.BaseResponseOrBuilder getStatusOrBuilder();

        String getPath();

        ByteString getPathBytes();
    }

    public static final class UploadResponse extends GeneratedMessageV3 implements UploadResponseOrBuilder {

        private static final long serialVersionUID = 0L;
        public static final int STATUS_FIELD_NUMBER = 1;
        private Common.BaseResponse status_;
        public static final int PATH_FIELD_NUMBER = 2;
        private volatile Object path_;
        private byte memoizedIsInitialized;
        private static final UploadResponse DEFAULT_INSTANCE;
        private static final Parser<UploadResponse> PARSER;

        public static UploadResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UploadResponse) PARSER.parseFrom(data);
        }

        public static UploadResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UploadResponse) PARSER.parseFrom(data, extensionRegistry);
        }

        public static UploadResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UploadResponse) PARSER.parseFrom(data);
        }

        public static UploadResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UploadResponse) PARSER.parseFrom(data, extensionRegistry);
        }

        public static UploadResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UploadResponse) PARSER.parseFrom(data);
        }

        public static UploadResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UploadResponse) PARSER.parseFrom(data, extensionRegistry);
        }

        public static UploadResponse parseFrom(InputStream input) throws IOException {
            return (UploadResponse) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static UploadResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UploadResponse) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static UploadResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (UploadResponse) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static UploadResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UploadResponse) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UploadResponse parseFrom(CodedInputStream input) throws IOException {
            return (UploadResponse) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static UploadResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UploadResponse) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public UploadResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static UploadResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static UploadResponse.Builder newBuilder(UploadResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public UploadResponse.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new UploadResponse.Builder() : (new UploadResponse.Builder()).mergeFrom(this);
        }

        protected UploadResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            UploadResponse.Builder builder = new UploadResponse.Builder(parent);
            return builder;
        }

        public static UploadResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UploadResponse> parser() {
            return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public Parser<UploadResponse> getParserForType() {
            return PARSER;
        }

        public UploadResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private UploadResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private UploadResponse() {
            this.memoizedIsInitialized = -1;
            this.path_ = "";
        }

        private UploadResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    while (!done) {
                        int tag;
                        tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                Common.BaseResponse.Builder subBuilder = null;
                                if (this.status_ != null) {
                                    subBuilder = this.status_.toBuilder();
                                }
                                this.status_ = input.readMessage(Common.BaseResponse.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.status_);
                                    this.status_ = subBuilder.buildPartial();
                                }
                                break;
                            case 18:
                                this.path_ = input.readStringRequireUtf8();
                                break;
                            default:
                                if (!super.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw (InvalidProtocolBufferException) e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Upload.internal_static_wellalia_UploadResponse_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Upload.internal_static_wellalia_UploadResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(UploadResponse.class, UploadResponse.Builder.class);
        }

        public boolean hasStatus() {
            return this.status_ != null;
        }

        public Common.BaseResponse getStatus() {
            return this.status_ == null ? Common.BaseResponse.getDefaultInstance() : this.status_;
        }

        public Common.BaseResponseOrBuilder getStatusOrBuilder() {
            return this.getStatus();
        }

        public String getPath() {
            Object ref = this.path_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.path_ = s;
                return s;
            }
        }

        public ByteString getPathBytes() {
            Object ref = this.path_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.path_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.status_ != null) {
                output.writeMessage(1, this.getStatus());
            }

            if (!this.getPathBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.path_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.status_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getStatus());
                }
                if (!this.getPathBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.path_);
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Upload.UploadResponse)) {
                return super.equals(obj);
            } else {
                UploadResponse other = (UploadResponse) obj;
                boolean result = true;
                result = result && this.hasStatus() == other.hasStatus();
                if (this.hasStatus()) {
                    result = result && this.getStatus().equals(other.getStatus());
                }

                result = result && this.getPath().equals(other.getPath());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasStatus()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getStatus().hashCode();
                }

                hash = 37 * hash + 2;
                hash = 53 * hash + this.getPath().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        static {
            DEFAULT_INSTANCE = new UploadResponse();
            PARSER = new AbstractParser<UploadResponse>() {
                public UploadResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new UploadResponse(input, extensionRegistry);
                }
            };
        }

        public static final class Builder extends GeneratedMessageV3.Builder<UploadResponse.Builder> implements UploadResponseOrBuilder {
            private Common.BaseResponse status_;
            private SingleFieldBuilderV3<Common.BaseResponse, Common.BaseResponse.Builder, Common.BaseResponseOrBuilder> statusBuilder_;
            private Object path_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Upload.internal_static_wellalia_UploadResponse_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Upload.internal_static_wellalia_UploadResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(UploadResponse.class, UploadResponse.Builder.class);
            }

            private Builder() {
                this.status_ = null;
                this.path_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.status_ = null;
                this.path_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (Upload.UploadResponse.alwaysUseFieldBuilders) {
                }

            }

            public UploadResponse.Builder clear() {
                super.clear();
                if (this.statusBuilder_ == null) {
                    this.status_ = null;
                } else {
                    this.status_ = null;
                    this.statusBuilder_ = null;
                }

                this.path_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Upload.internal_static_wellalia_UploadResponse_descriptor;
            }

            public UploadResponse getDefaultInstanceForType() {
                return Upload.UploadResponse.getDefaultInstance();
            }

            public UploadResponse build() {
                UploadResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public UploadResponse buildPartial() {
                UploadResponse result = new UploadResponse(this);
                if (this.statusBuilder_ == null) {
                    result.status_ = this.status_;
                } else {
                    result.status_ = (Common.BaseResponse) this.statusBuilder_.build();
                }

                result.path_ = this.path_;
                this.onBuilt();
                return result;
            }

            public UploadResponse.Builder clone() {
                return (UploadResponse.Builder) super.clone();
            }

            public UploadResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (UploadResponse.Builder) super.setField(field, value);
            }

            public UploadResponse.Builder clearField(Descriptors.FieldDescriptor field) {
                return (UploadResponse.Builder) super.clearField(field);
            }

            public UploadResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (UploadResponse.Builder) super.clearOneof(oneof);
            }

            public UploadResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (UploadResponse.Builder) super.setRepeatedField(field, index, value);
            }

            public UploadResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (UploadResponse.Builder) super.addRepeatedField(field, value);
            }

            public UploadResponse.Builder mergeFrom(Message other) {
                if (other instanceof UploadResponse) {
                    return this.mergeFrom((UploadResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public UploadResponse.Builder mergeFrom(UploadResponse other) {
                if (other == Upload.UploadResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasStatus()) {
                        this.mergeStatus(other.getStatus());
                    }

                    if (!other.getPath().isEmpty()) {
                        this.path_ = other.path_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public UploadResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UploadResponse parsedMessage = null;

                try {
                    parsedMessage = (UploadResponse) Upload.UploadResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UploadResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasStatus() {
                return this.statusBuilder_ != null || this.status_ != null;
            }

            public Common.BaseResponse getStatus() {
                if (this.statusBuilder_ == null) {
                    return this.status_ == null ? Common.BaseResponse.getDefaultInstance() : this.status_;
                } else {
                    return this.statusBuilder_.getMessage();
                }
            }

            public UploadResponse.Builder setStatus(Common.BaseResponse value) {
                if (this.statusBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.status_ = value;
                    this.onChanged();
                } else {
                    this.statusBuilder_.setMessage(value);
                }

                return this;
            }

            public UploadResponse.Builder setStatus(Common.BaseResponse.Builder builderForValue) {
                if (this.statusBuilder_ == null) {
                    this.status_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.statusBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public UploadResponse.Builder mergeStatus(Common.BaseResponse value) {
                if (this.statusBuilder_ == null) {
                    if (this.status_ != null) {
                        this.status_ = Common.BaseResponse.newBuilder(this.status_).mergeFrom(value).buildPartial();
                    } else {
                        this.status_ = value;
                    }

                    this.onChanged();
                } else {
                    this.statusBuilder_.mergeFrom(value);
                }

                return this;
            }

            public UploadResponse.Builder clearStatus() {
                if (this.statusBuilder_ == null) {
                    this.status_ = null;
                    this.onChanged();
                } else {
                    this.status_ = null;
                    this.statusBuilder_ = null;
                }

                return this;
            }

            public Common.BaseResponse.Builder getStatusBuilder() {
                this.onChanged();
                return (Common.BaseResponse.Builder) this.getStatusFieldBuilder().getBuilder();
            }

            public Common.BaseResponseOrBuilder getStatusOrBuilder() {
                if (this.statusBuilder_ != null) {
                    return (Common.BaseResponseOrBuilder) this.statusBuilder_.getMessageOrBuilder();
                } else {
                    return this.status_ == null ? Common.BaseResponse.getDefaultInstance() : this.status_;
                }
            }

            private SingleFieldBuilderV3<Common.BaseResponse, Common.BaseResponse.Builder, Common.BaseResponseOrBuilder> getStatusFieldBuilder() {
                if (this.statusBuilder_ == null) {
                    this.statusBuilder_ = new SingleFieldBuilderV3<>(this.getStatus(), this.getParentForChildren(), this.isClean());
                    this.status_ = null;
                }

                return this.statusBuilder_;
            }

            public String getPath() {
                Object ref = this.path_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.path_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getPathBytes() {
                Object ref = this.path_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.path_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public UploadResponse.Builder setPath(String value) {
                Objects.requireNonNull(value);
                this.path_ = value;
                this.onChanged();
                return this;
            }

            public UploadResponse.Builder clearPath() {
                this.path_ = Upload.UploadResponse.getDefaultInstance().getPath();
                this.onChanged();
                return this;
            }

            public UploadResponse.Builder setPathBytes(ByteString value) {
                Objects.requireNonNull(value);
                Upload.UploadResponse.checkByteStringIsUtf8(value);
                this.path_ = value;
                this.onChanged();
                return this;
            }

            public final UploadResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (UploadResponse.Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            public final UploadResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (UploadResponse.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
