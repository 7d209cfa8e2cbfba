/*
 * Plain getter and setter classes that form a nested tree: Root holds a version string and a
 * Model3d_notes. Model3d_notes holds a Default_model3d with an info string and a Notes, and Notes
 * holds a list of Default_author entries. Each entry carries an id, a note type, note data and a
 * list of Vertex objects. No class checks its values, so any getter returns null for a level that
 * was never set.
 */
package com.mivonex.android.plyManager;

import java.util.List;

public class MeasureModels {
    /**
     * Top of the tree; entries are reached through
     * getModel3d_notes().getDefault_model3d().getNotes().getDefault_author().
     */
    public static class Root {

        private String model3d_doc_version;
        private Model3d_notes model3d_notes;

        public void setModel3d_doc_version(String model3d_doc_version) {
            this.model3d_doc_version = model3d_doc_version;
        }

        public String getModel3d_doc_version() {
            return model3d_doc_version;
        }

        public void setModel3d_notes(Model3d_notes model3d_notes) {
            this.model3d_notes = model3d_notes;
        }

        public Model3d_notes getModel3d_notes() {
            return model3d_notes;
        }

    }

    public static class Model3d_notes {

        private Default_model3d default_model3d;

        public void setDefault_model3d(Default_model3d default_model3d) {
            this.default_model3d = default_model3d;
        }

        public Default_model3d getDefault_model3d() {
            return default_model3d;
        }

    }

    /**
     * Middle level that pairs the free-text info with the Notes wrapper.
     */
    public static class Default_model3d {

        private String info;

        private Notes notes;

        public void setInfo(String info) {
            this.info = info;
        }

        public String getInfo() {
            return info;
        }

        public void setNotes(Notes notes) {
            this.notes = notes;
        }

        public Notes getNotes() {
            return notes;
        }

    }

    /**
     * Wraps only the entry list, stored as given.
     */
    public static class Notes {

        private List<Default_author> default_author;

        public void setDefault_author(List<Default_author> default_author) {
            this.default_author = default_author;
        }

        public List<Default_author> getDefault_author() {
            return default_author;
        }

    }

    /**
     * One note in the tree; setVertex keeps the given list object itself, so later changes to that
     * list show through getVertex.
     */
    public static class Default_author {

        private String id;

        private String note_type;

        private String note_data;

        private List<Vertex> vertex;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setNote_type(String note_type) {
            this.note_type = note_type;
        }

        public String getNote_type() {
            return note_type;
        }

        public void setNote_data(String note_data) {
            this.note_data = note_data;
        }

        public String getNote_data() {
            return note_data;
        }

        public void setVertex(List<Vertex> vertex) {
            this.vertex = vertex;
        }

        public List<Vertex> getVertex() {
            return vertex;
        }

    }

}
