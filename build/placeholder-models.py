#!/usr/bin/env python3
# Writes the placeholder TensorFlow Lite models of src/main/assets and those the ID-server stand-in
# serves (stubs/com/fenmevia/stubs/idserver): flatbuffers (schema v3) that declare only the input
# and output tensors (name, type, shape) of one subgraph, with no operators and no weights. The
# Interpreter stand-in (stubs/org/tensorflow/lite) reads their inputs.
import os
import struct
import sys

FLOAT32, UINT8 = 0, 3


class Builder:
    """Lays objects out front to back, so every offset points forward, as flatbuffers wants."""

    def __init__(self):
        self.b = bytearray(struct.pack('<I', 0) + b'TFL3')
        self.patches = []

    def align(self):
        while len(self.b) % 4:
            self.b.append(0)

    def table(self, fields, ref=None):
        """fields: one entry per field id, None or (kind, value); kind 'u32', 'u8' or 'ref'.
        The table's vtable comes just before it; ref, if given, is resolved to the table."""
        self.align()
        slots, size = [], 4
        for f in fields:
            slots.append(0 if f is None else size)
            size += 0 if f is None else 4
        vtable = len(self.b)
        self.b += struct.pack('<HH', 4 + 2 * len(fields), size)
        for s in slots:
            self.b += struct.pack('<H', s)
        self.align()
        table = len(self.b)
        if ref is not None:
            ref[0] = table
        self.b += struct.pack('<i', table - vtable)
        for f in fields:
            if f is None:
                continue
            kind, value = f
            if kind == 'ref':
                self.patches.append((len(self.b), value))
                self.b += b'\0\0\0\0'
            else:
                self.b += struct.pack('<I' if kind == 'u32' else '<B3x', value)
        return table

    def later(self):
        """A forward reference, resolved by place() or table()."""
        return [None]

    def place(self, ref):
        self.align()
        ref[0] = len(self.b)

    def ints(self, ref, values):
        self.place(ref)
        self.b += struct.pack('<I%di' % len(values), len(values), *values)

    def string(self, ref, text):
        self.place(ref)
        self.b += struct.pack('<I', len(text)) + text.encode() + b'\0'

    def tables(self, ref, count):
        self.place(ref)
        self.b += struct.pack('<I', count)
        refs = []
        for _ in range(count):
            r = self.later()
            self.patches.append((len(self.b), r))
            self.b += b'\0\0\0\0'
            refs.append(r)
        return refs

    def bytes(self, root):
        out = bytearray(self.b)
        struct.pack_into('<I', out, 0, root)
        for at, ref in self.patches:
            struct.pack_into('<I', out, at, ref[0] - at)
        return bytes(out)


def model(inputs, outputs):
    """inputs, outputs: lists of (name, type, shape)."""
    f = Builder()
    subgraphs, buffers, description = f.later(), f.later(), f.later()
    root = f.table([('u32', 3), None, ('ref', subgraphs), ('ref', description), ('ref', buffers)])
    [subgraph] = f.tables(subgraphs, 1)
    f.string(description, 'placeholder: no operators, no weights')
    [buffer] = f.tables(buffers, 1)
    f.table([], buffer)
    tensors, ins, outs = f.later(), f.later(), f.later()
    f.table([('ref', tensors), ('ref', ins), ('ref', outs)], subgraph)
    all_tensors = inputs + outputs
    f.ints(ins, list(range(len(inputs))))
    f.ints(outs, list(range(len(inputs), len(all_tensors))))
    for ref, (name, kind, shape) in zip(f.tables(tensors, len(all_tensors)), all_tensors):
        shape_ref, name_ref = f.later(), f.later()
        f.table([('ref', shape_ref), ('u8', kind), ('u32', 0), ('ref', name_ref)], ref)
        f.ints(shape_ref, shape)
        f.string(name_ref, name)
    return f.bytes(root)


def detector(slots):
    return model([('image', UINT8, [1, 300, 300, 3])],
                 [('boxes', FLOAT32, [1, slots, 4]), ('classes', FLOAT32, [1, slots]),
                  ('scores', FLOAT32, [1, slots]), ('count', FLOAT32, [1])])


def classifier(inputs, labels):
    """Scores 224x224 RGB images (float32), one input per name, into one score per label."""
    return model([(name, FLOAT32, [1, 224, 224, 3]) for name in inputs], [('scores', FLOAT32, [1, labels])])


here = os.path.dirname(__file__)
assets = sys.argv[1] if len(sys.argv) > 1 else os.path.join(here, '..', 'src', 'main', 'assets')
# The ID-server stand-in serves the models the login downloads, by their request's Type.
served = sys.argv[2] if len(sys.argv) > 2 else os.path.join(here, '..', 'stubs', 'com', 'fenmevia', 'stubs', 'idserver')
for folder, name, data in [(assets, 'detect_doc_v7.tflite', detector(10)), (assets, 'detect.tflite', detector(8)),
                           # liveness: realspoof.txt's labels; ID check: real_labels.txt's
                           (assets, 'face_mask_model.tflite', classifier(['face'], 2)),
                           (served, 'PassiveFaceTrainingModel.tflite', classifier(['image'], 2)),
                           (served, 'IDCaptureTrainingModel.tflite', classifier(['image', 'crop'], 3))]:
    with open(os.path.join(folder, name), 'wb') as out:
        out.write(data)
